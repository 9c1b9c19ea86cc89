// Stand-in for Realm (not served here; its native library can't load off a device): the list type of model fields, written from the project's callers.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
