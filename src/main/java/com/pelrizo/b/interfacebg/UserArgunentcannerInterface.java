package com.pelrizo.b.interfacebg;

/**
 * ok runs after the dialog is dismissed; canner runs while it still shows.
 */
public interface UserArgunentcannerInterface {
    void ok();
    void canner();
}
