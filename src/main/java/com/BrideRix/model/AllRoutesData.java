/*
 * Mutable holder with one getter and one setter per field and no validation. Every field is a
 * String that stays null until set, so readers must handle null for any value their source did not
 * fill.
 */
package com.BrideRix.model;

/**
 * A bus route as listed on the routes tab; a plain object, so it outlives the database or Realm
 * row it was copied from.
 */
public class AllRoutesData {

    /**
     * The id is kept as text, and no numeric form is derived here.
     */
    private String id;
    private String name;
    private String street;
    private String area;
    /**
     * from and to hold the route's end points. fromAr and toAr are a separate pair of end fields,
     * each set on its own with nothing linking them.
     */
    private String from;
    private String to;
    private String fromAr;
    private String toAr;
    /**
     * Both timestamps keep the source's text unchanged, and nothing here parses or compares them.
     */
    private String createdOn;
    private String updatedOn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFromAr() {
        return fromAr;
    }

    public void setFromAr(String fromAr) {
        this.fromAr = fromAr;
    }

    public String getToAr() {
        return toAr;
    }

    public void setToAr(String toAr) {
        this.toAr = toAr;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
