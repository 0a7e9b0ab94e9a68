/*
 * Singleton flow collector that logs the product IDs of each list it receives under the tag
 * Billing, then returns Unit without suspending.
 */
package app.bible.core;

import android.util.Log;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingProductLogger implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public static final BillingProductLogger INSTANCE = new BillingProductLogger();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The emitted value must be a List of ProductDetails; any other type fails one of the
        // casts with ClassCastException.
        List list = (List) obj;
        StringBuilder sb = new StringBuilder("Loaded products: ");
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((ProductDetails) it.next()).getProductId());
        }
        Log.d("Billing", sb.append(arrayList).toString());
        return kotlin.Unit.INSTANCE;
    }
}
