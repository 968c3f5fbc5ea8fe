package de.talnolor.tracking.data;

import java.io.Serializable;

/**
 * Contains a name and a value for a tracking parameter.
 */
public class TrackingParam implements Serializable {

    /**
     * Changing this id stops previously serialized params from being deserialized.
     */
    public static final long serialVersionUID = -7344341193609291933L;

    /**
     * Both fields are final, so a different value needs a new param.
     */
    public final String name;

    public final String value;

    public TrackingParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the name of this tracking parameter.
     * @return the name of this tracking parameter.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the value of this tracking parameter.
     * @return  the value of this tracking parameter.
     */
    public String getValue() {
        return value;
    }

}
