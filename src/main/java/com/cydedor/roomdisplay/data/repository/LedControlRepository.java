package com.cydedor.roomdisplay.data.repository;

/**
 * Switches every LED of the display to one colour. The calls return at once; the request runs in
 * the background and a failure is only logged.
 */
public interface LedControlRepository {

    void AllRedOn();

    void AllGreenOn();

    void AllYellowOn();
}
