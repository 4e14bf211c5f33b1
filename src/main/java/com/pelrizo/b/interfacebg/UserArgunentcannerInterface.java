package com.pelrizo.b.interfacebg;

/**
 * ok runs after the dialog is dismissed; cancel runs while it still shows.
 */
public interface UserArgunentcannerInterface {
    void ok();
    void cancel();
}
