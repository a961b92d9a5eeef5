/*
 * Rx completion callback that ends the WearUpdaterService run; instances are built only through
 * create.
 */
package com.quavonex.microwearapps;

import rx.functions.Action0;

/**
 * The weather is stored and sent: the run is over.
 */
final class WeatherCompleteAction implements Action0 {
    private final WearUpdaterService service;

    private WeatherCompleteAction(WearUpdaterService service) {
        this.service = service;
    }

    static Action0 create(WearUpdaterService service) {
        return new WeatherCompleteAction(service);
    }

    @Override
    public void call() {
        // Stopping here ends the service once the weather sequence completes.
        service.stopSelf();
    }
}
