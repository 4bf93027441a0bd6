/*
 * Plain data holder for one ad placement: a position string, an integer switch value and the list
 * of AdSource entries for that position.
 */
package com.elbelia.master.model.globalmodel;

import java.util.List;

public class AdCfgs {

    public String position;
    public int adSwitch;
    public List<AdSource> adSource;

}
