package com.Velvezo.PituSquare.services;

import c.a.a.k;
import c.a.a.m;
import c.a.a.n;
import c.a.a.r;
import c.a.a.u;
import c.a.a.v;
import c.a.a.w;

//ErrorListener
class VolleyErrorHandler implements r.a_2 {

    final DownloadService service;

    VolleyErrorHandler(DownloadService service) {
        this.service = service;
    }

    /**
     * No error kind leads to any action. The service keeps running after a failed config request.
     */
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
