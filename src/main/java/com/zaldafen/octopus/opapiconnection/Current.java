package com.zaldafen.octopus.opapiconnection;

/**
 * The current part of the connection reply; state is the text the server card shows, such as
 * "Closed", "Operational" or "Printing".
 */
public class Current
{
    private String state;

    public String getState ()
    {
        return state;
    }

    public void setState (String state)
    {
        this.state = state;
    }
}
