/*
 * Stores one stop response as a single row holding a list of RoutesStopData entries read from the
 * JSON key data. Its accessors follow the realmGet$ and realmSet$ delegation used by the other
 * stored models.
 */
package com.BrideRix.realm;

import com.BrideRix.model.RoutesStopData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_BrideRix_realm_RoutesStopModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RoutesStopModel extends RealmObject implements com_BrideRix_realm_RoutesStopModelRealmProxyInterface {

    /**
     * Entries linked from this row; insertRouteStop fills it with managed copies.
     */
    @SerializedName("data")
    @Expose
    private RealmList<RoutesStopData> data;

    /**
     * After any proxy context injection, the list is reset through the accessor, so a plain new
     * object starts with a null list until setData is called.
     */
    public RoutesStopModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$data(null);
    }

    public RealmList<RoutesStopData> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<RoutesStopData> data) {
        realmSet$data(data);
    }

    @Override
    public RealmList realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(RealmList data) {
        this.data = data;
    }

}
