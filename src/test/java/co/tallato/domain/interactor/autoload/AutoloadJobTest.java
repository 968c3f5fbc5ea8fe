/*
 * Drives the autoload use cases against TestBackend with a rider signed in and one card linked
 * during setUp. Each test builds request values from the linked card's id, runs a use case through
 * TestBackend.await and checks the Result it delivers. The first test chains save, read, delete
 * and a second read on the same repository, so each later step depends on the server state the
 * earlier ones left. The second test saves a zero value and expects a Failure whose first error
 * carries code 100.
 */
package co.tallato.domain.interactor.autoload;

import static co.tallato.data.net.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.domain.model.autoload.Autoload;
import co.tallato.domain.model.autoload.DeleteAutoload;
import co.tallato.domain.model.autoload.FareMediumAutoload;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.Result;
import co.tallato.domain.model.manage.LinkExistingCard;
import co.tallato.domain.repository.ManageRepository;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Autoload of a linked card through the use cases of the autoload screen: set it up, read it
 * back, remove it; the server refuses an autoload with no amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AutoloadJobTest {

    /**
     * Repository that every use case in a test shares; it wraps the same remote store that linked
     * the card.
     */
    private ManageRepository repository;
    /**
     * Id the server assigned to the card linked in setUp; every request in this class targets it.
     */
    private String card;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The backend is started first, because the sign-in and every API client below are
        // obtained from TestBackend.
        TestBackend.start(app);
        TestBackend.riderSignedIn("gus@example.org");
        ManageRemoteEntityStoreImpl remote = new ManageRemoteEntityStoreImpl(app,
                TestBackend.rxOverture(OvertureRestApi.class), TestBackend.coroutineOverture(CoroutineOvertureApi.class));
        // Links an existing card through the remote store directly and keeps the id from the
        // response's data. await hands a callback c to the async call and returns what that
        // callback delivers, which is cast here to the response type.
        card = ((co.tallato.domain.model.common.Response<co.tallato.domain.model.manage.AddSmartCard>) await(
                c -> remote.linkExistingCardsAsync(new LinkExistingCard("33333333", "Commute", "000"), c))).getData().getId();
        // The repository combines network state, the remote store used above and a fresh local
        // store.
        repository = new ManageRepositoryImpl(new NetworkManagerImpl(app), remote, new ManageLocalEntityStoreImpl());
    }

    /**
     * Request values for an autoload on the linked card, with a fixed trace string and
     * coordinates. Only the last two numbers vary between tests: autoload(2000, 500) is read back
     * below as value 2000 and threshold 500.
     */
    private FareMediaAutoloadRequestValues autoload(int value, int threshold) {
        return new FareMediaAutoloadRequestValues(Collections.emptyList(), card, "trace-7", 32.7, -117.1, 0,
                value, threshold, null);
    }

    @Test
    public void anAutoloadIsSetUpReadBackAndRemoved() throws Exception {
        BmErrorHandler errors = new BmErrorHandler();
        // One get use case serves both reads, the one before the delete and the one after it.
        GetAutoloadForFareMediumUseCase get = new GetAutoloadForFareMediumUseCase(repository, errors);

        // Each await blocks until its callback fires, so the steps run strictly in order: the
        // first read sees the saved autoload and the last read sees the deletion.
        Result<Autoload> saved = await(c -> new SaveFareMediumAutoloadUseCase(repository, errors).invoke(autoload(2000, 500), c));
        Result<FareMediumAutoload> read = await(c -> get.invoke(new GetAutoLoadForFareMediumRequestValue(card), c));
        Result<DeleteAutoload> deleted = await(c -> new DeleteFareMediumAutoloadUseCase(repository, errors)
                .invoke(new GetAutoLoadForFareMediumRequestValue(card), c));
        Result<FareMediumAutoload> after = await(c -> get.invoke(new GetAutoLoadForFareMediumRequestValue(card), c));

        assertTrue(saved instanceof Result.Success);
        // The cast throws ClassCastException if the read was a Failure. The autoload must echo the
        // card and the 2000/500 pair passed to autoload(2000, 500).
        Autoload stored = ((Result.Success<FareMediumAutoload>) read).getData().getAutoload();
        assertEquals(card, stored.getFaremediaId());
        assertEquals(Integer.valueOf(2000), stored.getAutoloadValue());
        assertEquals(Integer.valueOf(500), stored.getAutoloadThresholdValue());
        assertTrue(((Result.Success<DeleteAutoload>) deleted).getData().isAutoloadDeleted());
        // After the delete the read still succeeds, but it carries no autoload.
        assertNull(((Result.Success<FareMediumAutoload>) after).getData().getAutoload());
    }

    @Test
    public void anAutoloadWithNoAmountEndsWithTheServersError() throws Exception {
        // Value 0 with threshold 500; only the value differs from the successful save above.
        Result<Autoload> saved = await(c -> new SaveFareMediumAutoloadUseCase(repository, new BmErrorHandler())
                .invoke(autoload(0, 500), c));

        // The first BmError of the failure must carry code 100; the cast throws if the save
        // succeeded instead.
        assertEquals(100, ((Result.Failure<Autoload>) saved).getBmError().get(0).getCode());
    }
}
