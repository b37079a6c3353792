/*
 * Holds one stored route: id, name, En and Ar start and end names, and created and updated times,
 * all as strings. Gson fills the fields from snake_case JSON keys, and Realm persists the same
 * fields. Each public getter and setter delegates to a realmGet$ or realmSet$ accessor. On a plain
 * object these read and write the fields directly, while a Realm proxy subclass overrides them to
 * reach the database, so code should use the public methods rather than the fields.
 */
package com.BrideRix.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_BrideRix_realm_RoutesDataModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RoutesDataModel extends RealmObject implements com_BrideRix_realm_RoutesDataModelRealmProxyInterface {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The JSON keys from_en and from_ar map to the En and Ar start names; RealmController fills
     * fromEn from the plain getFrom.
     */
    @SerializedName("from_en")
    @Expose
    private String fromEn;

    @SerializedName("from_ar")
    @Expose
    private String fromAr;

    @SerializedName("to_en")
    @Expose
    private String toEn;

    @SerializedName("to_ar")
    @Expose
    private String toAr;

    /**
     * Timestamps are kept as the raw strings from JSON; nothing here parses or compares them.
     */
    @SerializedName("created_on")
    @Expose
    private String createdOn;

    @SerializedName("updated_on")
    @Expose
    private String updatedOn;

    /**
     * When Realm builds this object as a proxy, the object context is injected first so the
     * accessors can reach the stored row. A plain new instance skips this and keeps its values in
     * its own fields.
     */
    public RoutesDataModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors always go through realmGet$ and realmSet$ rather than the fields, so a
     * managed instance reads and writes the database.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }


    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getFromEn() {
        return realmGet$fromEn();
    }

    public void setFromEn(String fromEn) {
        realmSet$fromEn(fromEn);
    }

    public String getFromAr() {
        return realmGet$fromAr();
    }

    public void setFromAr(String fromAr) {
        realmSet$fromAr(fromAr);
    }

    public String getToEn() {
        return realmGet$toEn();
    }

    public void setToEn(String toEn) {
        realmSet$toEn(toEn);
    }

    public String getToAr() {
        return realmGet$toAr();
    }

    public void setToAr(String toAr) {
        realmSet$toAr(toAr);
    }

    public String getCreatedOn() {
        return realmGet$createdOn();
    }

    public void setCreatedOn(String createdOn) {
        realmSet$createdOn(createdOn);
    }

    public String getUpdatedOn() {
        return realmGet$updatedOn();
    }

    public void setUpdatedOn(String updatedOn) {
        realmSet$updatedOn(updatedOn);
    }

    /**
     * These overrides are the plain-object versions and touch only the fields; the implemented
     * interface is what lets a proxy replace them.
     */
    @Override
    public String realmGet$createdOn() {
        return createdOn;
    }

    @Override
    public String realmGet$fromAr() {
        return fromAr;
    }

    @Override
    public String realmGet$fromEn() {
        return fromEn;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$toAr() {
        return toAr;
    }

    @Override
    public String realmGet$toEn() {
        return toEn;
    }

    @Override
    public String realmGet$updatedOn() {
        return updatedOn;
    }

    @Override
    public void realmSet$createdOn(String createdOn) {
        this.createdOn = createdOn;
    }

    @Override
    public void realmSet$fromAr(String fromAr) {
        this.fromAr = fromAr;
    }

    @Override
    public void realmSet$fromEn(String fromEn) {
        this.fromEn = fromEn;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$toAr(String toAr) {
        this.toAr = toAr;
    }

    @Override
    public void realmSet$toEn(String toEn) {
        this.toEn = toEn;
    }

    @Override
    public void realmSet$updatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

}
