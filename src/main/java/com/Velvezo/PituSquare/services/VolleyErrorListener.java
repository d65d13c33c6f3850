package com.Velvezo.PituSquare.services;

import c.a.a.k;
import c.a.a.m;
import c.a.a.n;
import c.a.a.r;
import c.a.a.u;
import c.a.a.v;
import c.a.a.w;

/**
 * Every error kind falls through without action. A failed data request therefore ends the chain,
 * and the service is not stopped.
 */
class VolleyErrorListener implements r.a_2 {
    final DownloadService service;

    VolleyErrorListener(DownloadService service) {
        this.service = service;
    }

    @Override
    public void a(w error) {
        if (error instanceof k) {
        } else if (error instanceof u) {
        } else if (error instanceof c.a.a.a_2) {
        } else if (error instanceof n) {
        } else if (error instanceof m) {
        } else if (error instanceof v) {
        }


    }
}
