/*
 * Model with one status number, 0 by default, that carries the Expose annotation.
 */
package app.model;

import de.talnolor.gson.annotations.Expose;

public class StatusResponse {

    @Expose
    public Integer status = 0;

    public Integer getStatus() {
        return status;
    }

}
