/*
 * Checked exception for absent data, carrying either a fixed default message or a message supplied
 * by the caller.
 */
package com.obtadex.datumgroup.gis_ro_new.Throwables;

public class NoDataException extends Exception {
    public NoDataException() {
        super("Нет данных");
    }

    public NoDataException(String message) {
        super(message);
    }
}
