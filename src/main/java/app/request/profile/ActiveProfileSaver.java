/*
 * Saves the active profile selection as a task on the local repository's executor. A non-null
 * profile is written under the "activeRequestProfile" key, and null deletes that key so no
 * selection is restored on the next load.
 */
package app.request.profile;

public class ActiveProfileSaver implements Runnable{

    public final LocalProfileRepository owner;
    public final RequestProfile profile;

    public ActiveProfileSaver(LocalProfileRepository owner, RequestProfile profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public void run() {
        if (profile != null) {
            owner.storage.putString("activeRequestProfile", owner.serializer.formatProfile(profile));
        } else {
            owner.storage.remove("activeRequestProfile");
        }
    }

}
