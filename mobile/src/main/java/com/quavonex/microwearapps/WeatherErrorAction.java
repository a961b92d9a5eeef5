/*
 * Rx error callback that hands a failed weather fetch to WearUpdaterService.handleFetchError.
 */
package com.quavonex.microwearapps;

import rx.functions.Action1;

final class WeatherErrorAction implements Action1<Throwable> {
    private final WearUpdaterService service;

    private WeatherErrorAction(WearUpdaterService service) {
        this.service = service;
    }

    static Action1<Throwable> create(WearUpdaterService service) {
        return new WeatherErrorAction(service);
    }

    @Override
    public void call(Throwable throwable) {
        // What happens next, including whether the service stops, is decided there.
        service.handleFetchError(throwable);
    }
}
