package com.velviren.core.network

/**
 * One entry of the `geocodes` list an envelope may carry; the app reads none of its fields.
 */
class CityCode
