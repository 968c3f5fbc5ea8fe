/*
 * Holds a user store request and its result for JSON mapping; the four accessors only read or
 * overwrite the two fields, which begin as null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIService_UserStore {

  @Expose
  public HCIServiceRequest_UserStore req;
  @Expose
  public HCIServiceResult_UserStore res;

  public HCIServiceRequest_UserStore getReq() {
    return req;
  }

  public HCIServiceResult_UserStore getRes() {
    return res;
  }

  public void setReq(HCIServiceRequest_UserStore req) {
    this.req = req;
  }

  public void setRes(HCIServiceResult_UserStore res) {
    this.res = res;
  }

}
