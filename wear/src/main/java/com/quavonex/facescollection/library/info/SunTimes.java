package com.quavonex.facescollection.library.info;

import java.util.Date;

public interface SunTimes {
    Date getSunrise();

    Date getSunset();
}
