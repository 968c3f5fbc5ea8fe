/*
 * Fetches private keys from the REST API. The call passes through the inherited error-handling
 * transformer, and the response envelope is then unwrapped so subscribers see only the key list
 * from its data payload.
 */
package co.tallato.data.private_key.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.domain.model.private_key.PrivateKey;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PrivateKeyRemoteEntityStoreImpl extends
        OvertureRestApiStore implements PrivateKeyRemoteEntityStore {

    @Inject
    protected PrivateKeyRemoteEntityStoreImpl(Application application, OvertureRestApi overtureRestApi) {
        super(application, overtureRestApi);
    }

    @Override
    public Observable<List<PrivateKey>> getPrivateKeys() {

        return overtureRestApi.getPrivateKey()
                .compose(errorHandlingTransformer)
                .map(privateKeyResponseBMResponse -> privateKeyResponseBMResponse.getData().getPrivateKeys());
    }
}
