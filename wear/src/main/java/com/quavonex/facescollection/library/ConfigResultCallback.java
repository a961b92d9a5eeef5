/*
 * Takes the data items fetched by retrieveAllConfigParameters, gives them to the owner's
 * DataProcessor with a ConfigValueDispatcher over the owner, and acts on the combined result:
 * TICK_REQUIRED redraws, RESET_REQUIRED rebuilds the face, any other value does nothing.
 */
package com.quavonex.facescollection.library;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItemBuffer;
import com.quavonex.datamap.ConfigResult;
import com.quavonex.datamap.ConfigValueDispatcher;

import timber.log.Timber;

class ConfigResultCallback implements ResultCallback<DataItemBuffer> {
	final BaseWatchFace owner;

	ConfigResultCallback(BaseWatchFace owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(DataItemBuffer buffer) {
		ConfigResult result = owner.dataProcessor.handleDataItems(buffer, new ConfigValueDispatcher(owner));
		buffer.release();
		Timber.d("processResult: %s", result);

		switch (result) {
			case TICK_REQUIRED:
				owner.tick();
				break;
			case RESET_REQUIRED:
				owner.resetWatchFace();
				break;
		}
		buffer.release();

	}
}
