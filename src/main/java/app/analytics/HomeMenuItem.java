/*
 * Lists the home menu entries, each with the display label sent as the menu analytics parameter.
 */
package app.analytics;

public enum HomeMenuItem {
    Settings("Settings"),
    ContactUs("Contact us"),
    AboutUs("About us"),
    PrvacyPolicy("prvacy policy"),
    TermsOfServices("terms of Services");

    public final String label;


    private HomeMenuItem(String label) {
        this.label = label;
    }
}
