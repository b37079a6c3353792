/*
 * Wraps one Realm database handle behind a lazily created shared instance and offers write, read
 * and delete helpers for four stored tables: stops, routes, route points and route stops. Each
 * insert method copies a network model into a new Realm object inside executeTransaction. Each
 * read pair first loads every row of a table as managed objects, then copies their fields into
 * plain model objects for callers. The delete helpers clear one table, or every table, in a
 * transaction. All methods share the single Realm field, so they belong on the thread that first
 * built the instance, as Realm requires.
 */
package com.BrideRix.realm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.BrideRix.AppApplication;
import com.BrideRix.model.AllRoutesData;
import com.BrideRix.model.RouteDetail;
import com.BrideRix.model.RoutesPointData;
import com.BrideRix.model.RoutesStopData;
import com.BrideRix.model.RoutesStopResponse;
import com.BrideRix.model.StopPointData;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

public class RealmController {

    /**
     * Shared instance, created by the first call to any of the three factory methods and reused
     * afterwards; once it exists, later calls ignore their argument.
     */
    private static RealmController instance;
    /**
     * Realm handle opened once in the constructor and used by every method here; a Realm handle is
     * bound to the thread that opened it.
     */
    private final Realm realm;

    /**
     * Opens the default Realm configuration, so Realm.init and any default configuration must be
     * in place before the first instance is made.
     */
    public RealmController(Context context) {
        realm = Realm.getDefaultInstance();
    }

    /**
     * Returns the shared instance, building it from the activity's Application on first use; the
     * activity itself is not kept.
     */
    public static RealmController with(Activity activity) {

        if (instance == null) {
            instance = new RealmController(activity.getApplication());
        }
        return instance;
    }

    /**
     * Same lazy rule as the Activity overload, taking the Application directly.
     */
    public static RealmController with(Application application) {

        if (instance == null) {
            instance = new RealmController(application);
        }
        return instance;
    }

    /**
     * Lazy accessor used by the read methods below; if no instance exists yet, it builds one from
     * the application context.
     */
    public static RealmController getInstance() {

        if (instance == null) {
            instance = new RealmController(AppApplication.getAppContext());
        }
        return instance;
    }

    /**
     * Exposes the shared handle so callers can run their own queries or transactions on the same
     * Realm.
     */
    public Realm getRealm() {

        return realm;
    }

    /**
     * Copies one stop into a new StopDataModel row inside a transaction. executeTransaction
     * commits on success and cancels on an exception, and it cannot be called while this Realm
     * already has an open transaction.
     */
    public void insertStopData(final StopPointData stopPointData){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // A new row is created on every call and nothing looks up an existing stop with
                // the same id, so inserting the same stop twice gives two rows.
                StopDataModel stopDataModel = realm.createObject(StopDataModel.class);
                stopDataModel.setId(stopPointData.getId());
                stopDataModel.setAreaAr(stopPointData.getAreaAr());
                // The English area and street come from the plain getters getArea and getStreet
                // and land in the En fields; getStopData maps them back the same way.
                stopDataModel.setAreaEn(stopPointData.getArea());
                stopDataModel.setLatitude(stopPointData.getLatitude());
                stopDataModel.setLongitude(stopPointData.getLongitude());
                stopDataModel.setStreetAr(stopPointData.getStreetAr());
                stopDataModel.setStreetEn(stopPointData.getStreet());

                RealmList<RouteDetail> routeDetailList =  new RealmList<>();
                // copyToRealm stores every route detail as a managed object, and the returned
                // managed copies are gathered into a fresh list so the stop links to stored rows.
                routeDetailList.addAll(realm.copyToRealm(stopPointData.getRouteDetail()));

                stopDataModel.setRouteDetail(routeDetailList);

            }
        });
    }

    /**
     * Stores one route's name, endpoints and timestamps as a new RoutesDataModel row in its own
     * transaction; as with stops, each call adds a row.
     */
    public void insertRouteData(final AllRoutesData allRoutesData){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RoutesDataModel routesDataModel = realm.createObject(RoutesDataModel.class);
                routesDataModel.setId(allRoutesData.getId());
                routesDataModel.setFromAr(allRoutesData.getFromAr());
                routesDataModel.setFromEn(allRoutesData.getFrom());
                routesDataModel.setName(allRoutesData.getName());
                routesDataModel.setToAr(allRoutesData.getToAr());
                routesDataModel.setToEn(allRoutesData.getTo());
                routesDataModel.setCreatedOn(allRoutesData.getCreatedOn());
                routesDataModel.setUpdatedOn(allRoutesData.getUpdatedOn());
            }
        });
    }

    /**
     * Stores one route point as a new row; point order, coordinates and ids stay strings exactly
     * as received.
     */
    public void insertRoutePoint(final RoutesPointData routesPointData){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RoutesPointModel routesPointModel = realm.createObject(RoutesPointModel.class);
                routesPointModel.setId(routesPointData.getId());
                routesPointModel.setCompany(routesPointData.getCompany());
                routesPointModel.setLatitude(routesPointData.getLatitude());
                routesPointModel.setLongitude(routesPointData.getLongitude());
                routesPointModel.setPointOrder(routesPointData.getPointOrder());
                routesPointModel.setRouteId(routesPointData.getRouteId());
                routesPointModel.setRouteNumber(routesPointData.getRouteNumber());
            }
        });
    }

    /**
     * Wraps a whole stop response in one new RoutesStopModel row: its data entries are copied into
     * Realm and linked through a list, so a single row holds every entry of that response.
     */
    public void insertRouteStop(final RoutesStopResponse routesStopResponse){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RoutesStopModel routesStopModel = realm.createObject(RoutesStopModel.class);
                RealmList<RoutesStopData> routesStopDataList =  new RealmList<>();
                routesStopDataList.addAll(realm.copyToRealm(routesStopResponse.getData()));
                routesStopModel.setData(routesStopDataList);

            }
        });
    }


    /**
     * Loads every StopDataModel row into a plain ArrayList. The elements are still live managed
     * objects, usable only while this Realm stays open and on its thread. An empty table gives an
     * empty list, never null.
     */
    public ArrayList<StopDataModel> getRecord(){

        //create an arrayList object to fill it with data from the realm database
        ArrayList<StopDataModel> stopDataList = new ArrayList<>();

        //retrieve all the stops from the realm database
        RealmQuery<StopDataModel> query = realm.where(StopDataModel.class);
        RealmResults<StopDataModel> results = query.findAll();

        //transfer and add realm results to the array list
        for (int i=0; i< results.size(); i++){
            stopDataList.add( results.get(i) );
        }

        //list containing all stops from the database
        return stopDataList;
    }

    /**
     * Turns every stored stop into a new StopPointData, mapping the En fields back to the plain
     * area and street setters, so the result mirrors what insertStopData received.
     */
    public ArrayList<StopPointData> getStopData(){

        //retrieve all stops from the database
        ArrayList<StopDataModel> stopRes = RealmController.getInstance().getRecord();

        if(stopRes!=null){
            ArrayList<StopPointData> stopPointDataArrayList = new ArrayList<>();

            //transfer the data; from realm object to a plain java Object
            for(int i=0; i<stopRes.size();i++){

                StopPointData stopPointData = new StopPointData();

                stopPointData.setId(stopRes.get(i).getId());
                stopPointData.setAreaAr(stopRes.get(i).getAreaAr());
                stopPointData.setArea(stopRes.get(i).getAreaEn());
                stopPointData.setLatitude(stopRes.get(i).getLatitude());
                stopPointData.setLongitude(stopRes.get(i).getLongitude());
                stopPointData.setStreetAr(stopRes.get(i).getStreetAr());
                stopPointData.setStreet(stopRes.get(i).getStreetEn());
                // The route-detail list is handed over as the stored list itself, not copied entry
                // by entry, so its entries stay tied to Realm and its thread.
                stopPointData.setRouteDetail(stopRes.get(i).getRouteDetail());

                stopPointDataArrayList.add(stopPointData);
            }

            return stopPointDataArrayList;

        } else {

            return null;
        }
    }

    /**
     * Same pattern as getRecord, applied to routes: every row is placed in a new list of managed
     * objects, and the list is empty when the table is.
     */
    public ArrayList<RoutesDataModel> getRoutesRecord(){

        //create an arrayList object to fill it with data from the realm database
        ArrayList<RoutesDataModel> allRoutesDataList = new ArrayList<>();

        //retrieve all the routes from the realm database
        RealmQuery<RoutesDataModel> query = realm.where(RoutesDataModel.class);
        RealmResults<RoutesDataModel> results = query.findAll();

        //transfer and add realm results to the array list
        for (int i=0; i< results.size(); i++){
            allRoutesDataList.add( results.get(i) );
        }

        //list containing all routes from the database
        return allRoutesDataList;
    }

    /**
     * Copies every stored route into a new AllRoutesData, mapping fromEn and toEn back to the
     * plain from and to setters.
     */
    public ArrayList<AllRoutesData> getAllRouteData(){

        //retrieve all routes from the database
        ArrayList<RoutesDataModel> routesRes = RealmController.getInstance().getRoutesRecord();

        if(routesRes!=null){

            ArrayList<AllRoutesData> allRouteRes = new ArrayList<>();

            //transfer the data; from realm object to a plain java Object
            for(int i=0; i<routesRes.size();i++){

                AllRoutesData allRoutesData = new AllRoutesData();

                allRoutesData.setId(routesRes.get(i).getId());
                allRoutesData.setFromAr(routesRes.get(i).getFromAr());
                allRoutesData.setFrom(routesRes.get(i).getFromEn());
                allRoutesData.setToAr(routesRes.get(i).getToAr());
                allRoutesData.setTo(routesRes.get(i).getToEn());
                allRoutesData.setCreatedOn(routesRes.get(i).getCreatedOn());
                allRoutesData.setUpdatedOn(routesRes.get(i).getUpdatedOn());
                allRoutesData.setName(routesRes.get(i).getName());

                allRouteRes.add(allRoutesData);
            }

            return allRouteRes;

        } else {

            return null;
        }
    }

    /**
     * Loads every stored route point as managed objects in query order; no sort on point order is
     * applied here.
     */
    public ArrayList<RoutesPointModel> getRoutesPoint(){

        //create an arrayList object to fill it with data from the realm database
        ArrayList<RoutesPointModel> routesPointDataList = new ArrayList<>();

        //retrieve all the route points from the realm database
        RealmQuery<RoutesPointModel> query = realm.where(RoutesPointModel.class);
        RealmResults<RoutesPointModel> results = query.findAll();

        //transfer and add realm results to the array list
        for (int i=0; i< results.size(); i++){
            routesPointDataList.add( results.get(i) );
        }

        //list containing all route points from the database
        return routesPointDataList;
    }

    /**
     * Copies each stored route point field by field into a new RoutesPointData, so the results no
     * longer depend on the Realm.
     */
    public ArrayList<RoutesPointData> getAllRoutePoint(){

        //retrieve all route points from the database
        ArrayList<RoutesPointModel> routesPointRes = RealmController.getInstance().getRoutesPoint();

        if(routesPointRes!=null){

            ArrayList<RoutesPointData> routesPointDataArrayList = new ArrayList<>();

            //transfer the data; from realm object to a plain java Object
            for(int i=0; i<routesPointRes.size();i++){

                RoutesPointData routesPointData = new RoutesPointData();

                routesPointData.setId(routesPointRes.get(i).getId());
                routesPointData.setCompany(routesPointRes.get(i).getCompany());
                routesPointData.setLatitude(routesPointRes.get(i).getLatitude());
                routesPointData.setLongitude(routesPointRes.get(i).getLongitude());
                routesPointData.setPointOrder(routesPointRes.get(i).getPointOrder());
                routesPointData.setRouteId(routesPointRes.get(i).getRouteId());
                routesPointData.setRouteNumber(routesPointRes.get(i).getRouteNumber());

                routesPointDataArrayList.add(routesPointData);
            }

            return routesPointDataArrayList;

        } else {

            return null;
        }
    }

    /**
     * Loads every RoutesStopModel row; each row holds one stored response as written by
     * insertRouteStop.
     */
    public ArrayList<RoutesStopModel> getRoutesStop(){

        //create an arrayList object to fill it with data from the realm database
        ArrayList<RoutesStopModel> routesStopDataList = new ArrayList<>();

        //retrieve all the route stops from the realm database
        RealmQuery<RoutesStopModel> query = realm.where(RoutesStopModel.class);
        RealmResults<RoutesStopModel> results = query.findAll();

        //transfer and add realm results to the array list
        for (int i=0; i< results.size(); i++){
            routesStopDataList.add( results.get(i) );
        }

        //list containing all route stops from the database
        return routesStopDataList;
    }

    /**
     * Builds one RoutesStopResponse per stored row, reusing that row's stored data list as is, so
     * each result carries managed entries.
     */
    public ArrayList<RoutesStopResponse> getRouteStopRes(){

        //retrieve all route stops from the database
        ArrayList<RoutesStopModel> routesStop = RealmController.getInstance().getRoutesStop();

        if(routesStop!=null){

            ArrayList<RoutesStopResponse> routesStopArrayList = new ArrayList<>();
            //transfer the data; from realm object to a plain java Object
            for(int i=0; i<routesStop.size();i++){

                RoutesStopResponse routesStopResponse = new RoutesStopResponse();

                routesStopResponse.setData(routesStop.get(i).getData());

                routesStopArrayList.add(routesStopResponse);
            }

            return routesStopArrayList;

        } else {

            return null;
        }
    }

    /**
     * Clears every table in the Realm. If a transaction is already open, it deletes inside that
     * transaction and commits it, which also commits whatever the caller wrote there. Otherwise it
     * opens and commits its own transaction.
     */
    public void deleteRecord(){
        if (realm.isInTransaction()) {
            realm.deleteAll();
            realm.commitTransaction();
        }else {
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
        }
        Log.e("RealmController", "data_deleted");
    }

    /**
     * Removes every stop row in one transaction; Realm does not cascade, so the linked RouteDetail
     * rows stay stored.
     */
    public void deleteStop(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(StopDataModel.class).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Removes every route row in one transaction and leaves the other tables untouched.
     */
    public void deleteRoutes(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RoutesDataModel.class).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Removes every route point row in one transaction.
     */
    public void deleteRoutesPoint(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RoutesPointModel.class).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Removes every RoutesStopModel row; the RoutesStopData entries they linked to remain stored.
     */
    public void deleteRoutesStop(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RoutesStopModel.class).findAll().deleteAllFromRealm();
            }
        });
    }
}
