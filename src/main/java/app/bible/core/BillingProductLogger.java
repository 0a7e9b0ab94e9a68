package app.bible.core;

import android.util.Log;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingProductLogger implements D5.i_2 {
    public static final BillingProductLogger INSTANCE = new BillingProductLogger();

    @Override
    public final Object emit(Object obj, e5.c_2 continuation) {
        // Every element must be ProductDetails; anything else throws ClassCastException while
        // logging.
        List list = (List) obj;
        StringBuilder sb = new StringBuilder("Loaded products: ");
        ArrayList arrayList = new ArrayList(a5.l_2.i0(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((ProductDetails) it.next()).getProductId());
        }
        // Logs product IDs only; an empty list logs "Loaded products: []".
        Log.d("Billing", sb.append(arrayList).toString());
        return Z4.w_2.a;
    }
}
