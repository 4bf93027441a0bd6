/*
 * Holds one ad source entry as four strings, with no logic. The constructor takes them in the
 * order adPlaceID, weight, type, size, which differs from the field order.
 */
package com.elbelia.master.model.globalmodel;

public class AdSource {

    public String type;
    public String weight;
    public String adPlaceID;
    public String size;

    public AdSource(String adPlaceID, String weight, String type, String size) {
        this.adPlaceID = adPlaceID;
        this.weight = weight;
        this.type = type;
        this.size = size;
    }

}
