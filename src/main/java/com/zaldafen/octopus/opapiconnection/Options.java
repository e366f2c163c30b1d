/*
 * Holds the connection options as plain mutable state: the available printer profiles, baud rates
 * and ports, plus a preferred choice for each kept as a string. Setters store the given array or
 * string reference directly, and nothing checks that a preference matches an available entry.
 */
package com.zaldafen.octopus.opapiconnection;

public class Options
{
    /**
     * Starts as a one-element array with a default-constructed profile, so the getter returns
     * non-null until a setter replaces it.
     */
    private PrinterProfiles[] printerProfiles = { new PrinterProfiles() };

    /**
     * No initializer, so this is null until set, and so is ports.
     */
    private String[] baudrates;

    private String printerProfilePreference = "Error";

    private String[] ports;

    private String baudratePreference = "0";

    private String portPreference = "0";

    public PrinterProfiles[] getPrinterProfiles ()
    {
        return printerProfiles;
    }

    public void setPrinterProfiles (PrinterProfiles[] printerProfiles)
    {
        this.printerProfiles = printerProfiles;
    }

    public String[] getBaudrates ()
    {
        return baudrates;
    }

    public void setBaudrates (String[] baudrates)
    {
        this.baudrates = baudrates;
    }

    public String getPrinterProfilePreference ()
    {
        return printerProfilePreference;
    }

    public void setPrinterProfilePreference (String printerProfilePreference)
    {
        this.printerProfilePreference = printerProfilePreference;
    }

    public String[] getPorts ()
    {
        return ports;
    }

    public void setPorts (String[] ports)
    {
        this.ports = ports;
    }

    public String getBaudratePreference ()
    {
        return baudratePreference;
    }

    public void setBaudratePreference (String baudratePreference)
    {
        this.baudratePreference = baudratePreference;
    }

    public String getPortPreference ()
    {
        return portPreference;
    }

    public void setPortPreference (String portPreference)
    {
        this.portPreference = portPreference;
    }

    @Override
    public String toString()
    {
        // Arrays concatenated here print as Java's default type-and-hash form rather than their
        // elements; null fields print as "null".
        return "ClassPojo [printerProfiles = "+printerProfiles+", baudrates = "+baudrates+", printerProfilePreference = "+printerProfilePreference+", ports = "+ports+", baudratePreference = "+baudratePreference+", portPreference = "+portPreference+"]";
    }
}
