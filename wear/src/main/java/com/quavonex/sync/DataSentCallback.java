package com.quavonex.sync;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

import timber.log.Timber;

final class DataSentCallback implements ResultCallback<DataApi.DataItemResult> {
    @Override
    public void onResult(DataApi.DataItemResult result) {
        // Only logs whether the send succeeded and the item URI. Nothing else is done with the
        // result. A failed put has no data item.
        Timber.d("Data sent result. Success: %s - Path: %s", result.getStatus().isSuccess(), result.getDataItem() != null ? result.getDataItem().getUri() : null);
    }
}
