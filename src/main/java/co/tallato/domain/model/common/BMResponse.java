package co.tallato.domain.model.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's answer to most calls: its errors, its clock and the data it carries.
 */
public class BMResponse {

    @SerializedName("errors")
    private List<BMError> errors = new ArrayList<>();

    @SerializedName("server_time")
    private String serverTime;

    @SerializedName("data")
    private Data data;

    public List<BMError> getErrors() {
        return errors;
    }

    public String getServerTime() {
        return serverTime;
    }

    public Data getData() {
        return data;
    }

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }
}
