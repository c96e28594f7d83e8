/*
 * Declares suspending operations to create, look up, list, change and delete stored items. Each
 * operation delivers its result through a Kotlin continuation.
 */
package app.network.request;

import data.ItemDeletion;
import data.ItemQuery;
import data.ItemReplacement;
import data.ItemResolution;
import data.ItemUpdate;
import data.NewItem;
import data.StoredItem;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ItemStore {

    /**
     * deleteItem takes a full ItemDeletion description, while removeItem below takes only an id;
     * both complete with Unit.
     */
    Object deleteItem(ItemDeletion deletion, Continuation<? super Unit> continuation);

    Object findItem(String id, Continuation<? super StoredItem> continuation);

    Object listItems(Continuation<? super Collection<StoredItem>> continuation);

    Object removeItem(String id, Continuation<? super Unit> continuation);

    Object replaceItem(ItemReplacement replacement, Continuation<? super Unit> continuation);

    /**
     * resolveItem maps an ItemQuery to an ItemResolution, unlike findItem, which fetches a
     * StoredItem by id.
     */
    Object resolveItem(ItemQuery query, Continuation<? super ItemResolution> continuation);

    Object saveItem(NewItem item, Continuation<? super Unit> continuation);

    Object updateItem(ItemUpdate update, Continuation<? super Unit> continuation);
}
