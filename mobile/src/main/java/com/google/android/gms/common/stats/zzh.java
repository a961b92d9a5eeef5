/*
 * Converts WakeLockEvent objects to and from a Parcel as numbered fields. The static writer emits
 * each value under a field id. The reader loops over the parcel up to a bound, dispatching on each
 * header's id to fill a local, and then builds the event from those locals. Ids 3, 7 and 9 are
 * neither written nor read here. createFromParcel and newArray forward to the typed a overloads.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class zzh implements Parcelable.Creator {
    static void a(WakeLockEvent wakeLockEvent, Parcel dest, int flags) {
        // The value returned here is passed back to the closing call after every field, so new
        // fields belong between the two.
        int headerPosition = zzb.a(dest);
        // Ids written here must match the reader's cases; write order does not matter to the
        // reader, which dispatches per header.
        zzb.a(dest, 1, wakeLockEvent.a);
        zzb.a(dest, 2, wakeLockEvent.a());
        zzb.a(dest, 4, wakeLockEvent.c(), false);
        zzb.a(dest, 5, wakeLockEvent.e());
        zzb.b(dest, 6, wakeLockEvent.f(), false);
        zzb.a(dest, 8, wakeLockEvent.h());
        zzb.a(dest, 10, wakeLockEvent.d(), false);
        zzb.a(dest, 11, wakeLockEvent.b());
        zzb.a(dest, 12, wakeLockEvent.g(), false);
        zzb.a(dest, 13, wakeLockEvent.k(), false);
        zzb.a(dest, 14, wakeLockEvent.j());
        zzb.a(dest, 15, wakeLockEvent.m());
        zzb.a(dest, 16, wakeLockEvent.n());
        zzb.a(dest, headerPosition);
    }

    public WakeLockEvent a(Parcel parcel) {
        // end bounds the read loop, and the final check compares dataPosition against it.
        int end = zza.b(parcel);
        // These defaults remain for any field absent from the parcel: 0 for numbers, null for
        // strings and the list.
        int intField1 = 0;
        long longField2 = 0L;
        int intField11 = 0;
        String stringField4 = null;
        int intField5 = 0;
        ArrayList<String> listField6 = null;
        String stringField12 = null;
        long longField8 = 0L;
        int intField14 = 0;
        String stringField10 = null;
        String stringField13 = null;
        float floatField15 = 0.0f;
        long longField16 = 0L;
        while (parcel.dataPosition() < end) {
            int header = zza.a(parcel);
            // The field id stored in the header selects the target value.
            switch (zza.a(header)) {
                case 1:
                    intField1 = zza.e(parcel, header);
                    break;
                case 2:
                    longField2 = zza.f(parcel, header);
                    break;
                case 4:
                    stringField4 = zza.l(parcel, header);
                    break;
                case 5:
                    intField5 = zza.e(parcel, header);
                    break;
                case 6:
                    listField6 = zza.y(parcel, header);
                    break;
                case 8:
                    longField8 = zza.f(parcel, header);
                    break;
                case 10:
                    stringField10 = zza.l(parcel, header);
                    break;
                case 11:
                    intField11 = zza.e(parcel, header);
                    break;
                case 12:
                    stringField12 = zza.l(parcel, header);
                    break;
                case 13:
                    stringField13 = zza.l(parcel, header);
                    break;
                case 14:
                    intField14 = zza.e(parcel, header);
                    break;
                case 15:
                    floatField15 = zza.i(parcel, header);
                    break;
                case 16:
                    longField16 = zza.f(parcel, header);
                    break;
                default:
                    // Ids with no case here go to this call with their header rather than ending
                    // the read.
                    zza.b(parcel, header);
                    break;
            }
        }
        // Reading must stop exactly at end; a larger position means a field read ran past the
        // bound, and that throws instead of returning.
        if (parcel.dataPosition() == end) {
            // Argument order follows the WakeLockEvent constructor, not the field ids (11 comes
            // third, 12 seventh), so match it to the constructor when editing.
            return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, listField6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16);
        }
        throw new zza.zza("Overread allowed size end=" + end, parcel);
    }

    public WakeLockEvent[] a(int size) {
        return new WakeLockEvent[size];
    }

    /**
     * Parcelable.Creator entry points forward to the typed overloads, so raw interface callers
     * receive WakeLockEvent objects and arrays.
     */
    public Object createFromParcel(Parcel parcel) {
        return this.a(parcel);
    }

    public Object[] newArray(int i) {
        return this.a(i);
    }

}
