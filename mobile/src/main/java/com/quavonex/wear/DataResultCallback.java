package com.quavonex.wear;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;

import timber.log.Timber;

/**
 * Only logs the outcome of each put; failed puts, which have no data item, are not retried.
 */
final class DataResultCallback implements ResultCallback<DataApi.DataItemResult> {
    @Override

    public void onResult(DataApi.DataItemResult dataItemResult) {
        Timber.d("Data sent result. Success: %s - Path: %s", dataItemResult.getStatus().isSuccess(),
                dataItemResult.getDataItem() != null ? dataItemResult.getDataItem().getUri() : null);
    }
}
