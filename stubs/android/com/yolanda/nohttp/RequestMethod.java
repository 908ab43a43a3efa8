// Stand-in for NoHttp's request method enum (com.yolanda.nohttp.RequestMethod).
package com.yolanda.nohttp;

public enum RequestMethod {
    POST
}
