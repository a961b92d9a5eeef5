/*
 * Sun event time as Unix seconds plus local text; the text is preferred when it parses.
 */
package com.quavonex.microwearapps.weather;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class SunTime {
    long unix;
    String local;
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm");
    public Date getLocalDate() {
        try {
            return sdf.parse(local);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Used when the text doesn't fit yy-MM-dd HH:mm: seconds times 1000 give the milliseconds
        // Date expects.
        return new Date(unix * 1000);
    }
}
