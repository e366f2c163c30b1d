package com.zaldafen.octopus.opapiconnection;

/**
 * The reply of GET api/connection: the current connection and the options the server offers.
 */
public class Op_api_connection
{
    private Current current = new Current();

    private Options options;

    public Current getCurrent ()
    {
        return current;
    }

    public void setCurrent (Current current)
    {
        this.current = current;
    }

    public Options getOptions ()
    {
        return options;
    }

    public void setOptions (Options options)
    {
        this.options = options;
    }
}
