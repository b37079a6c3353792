package com.BrideRix.model;

import io.realm.RealmObject;

/**
 * A route serving a stop, stored in the stop's Realm list; nothing reads its fields yet.
 */
public class RouteDetail extends RealmObject {
}
