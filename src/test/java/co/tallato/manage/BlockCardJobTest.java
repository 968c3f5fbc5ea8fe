/*
 * Sets up a signed-in rider with a card through ManageCardsJobTest's helpers and confirms the
 * block action on its screen. It then reads the fare media back from the server with the rider's
 * token.
 */
package co.tallato.manage;

import static org.junit.Assert.assertEquals;

import co.tallato.authentication.TestRider;
import co.tallato.manage.block_unblock_card.BlockUnblockCardActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Blocking a card: the card's block action, confirmed, blocks it on the ticketing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BlockCardJobTest {

    @Test
    public void aLinkedCardIsBlockedFromItsActions() throws Exception {
        String token = ManageCardsJobTest.riderWithACard("cy@example.org");

        ManageCardsJobTest.confirmCardAction("Block or unblock card", BlockUnblockCardActivity.class);

        JsonArray media = TestRider.call("GET", "/faremedia", token, null).getAsJsonArray("fare_mediums");
        // The first medium's state must read 2 once the confirmed block has reached the server.
        assertEquals(2, media.get(0).getAsJsonObject().get("state").getAsInt());
    }
}
