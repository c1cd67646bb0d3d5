// Stand-in for the chenenyu Router library (com.chenenyu.router:router, not served): route table contract.
package com.chenenyu.router.template;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> map);
}
