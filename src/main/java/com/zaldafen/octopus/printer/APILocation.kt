package com.zaldafen.octopus.printer

/**
 * The reply of the API key request. Only its Location header is read, so the body maps to no field.
 */
class APILocation
