/*
 * Holds four JSON-mapped strings, a comment, a receiver address and a sender address and name,
 * behind getters and setters that store any value, null included, without checking its form or
 * content in any way.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIShareMail {

  @Expose
  public String comment;
  @Expose
  public String recvAddr;
  @Expose
  public String sendAddr;
  @Expose
  public String sendName;

  public String getComment() {
    return comment;
  }

  public String getRecvAddr() {
    return recvAddr;
  }

  public String getSendAddr() {
    return sendAddr;
  }

  public String getSendName() {
    return sendName;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setRecvAddr(String recvAddr) {
    this.recvAddr = recvAddr;
  }

  public void setSendAddr(String sendAddr) {
    this.sendAddr = sendAddr;
  }

  public void setSendName(String sendName) {
    this.sendName = sendName;
  }

}
