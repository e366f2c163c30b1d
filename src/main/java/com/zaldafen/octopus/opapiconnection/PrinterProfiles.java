package com.zaldafen.octopus.opapiconnection;

/**
 * One entry of the printer profiles that the connection options list.
 */
public class PrinterProfiles
{
}
