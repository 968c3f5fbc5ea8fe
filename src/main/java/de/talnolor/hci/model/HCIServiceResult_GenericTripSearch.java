/*
 * Declares getter and setter pairs for the fields that trip search results share. These are common
 * data, outward and return connection lists with their scroll contexts, score group settings and
 * global messages, a tariff result and a search-on-trip context. It also covers several Integer
 * and String fields. A reader typed against this interface can fill or inspect any class that
 * implements it.
 */
package de.talnolor.hci.model;

import java.util.List;

/**
 * What trip search and search-on-trip results have in common, so that one reader takes both.
 */
public interface HCIServiceResult_GenericTripSearch {

    Integer getBfATS();

    Integer getBfIOSTS();

    HCICommon getCommon();

    String getFpB();

    String getFpE();

    HCIConnectionScoreGroupSettings getOutConGrpSettings();

    /**
     * The outward and return sides mirror each other: each has a connection list, the two scroll
     * contexts B and F, score group settings and a message list.
     */
    List<HCIConnection> getOutConL();

    String getOutCtxScrB();

    String getOutCtxScrF();

    List<HCIMessage> getOutGlobMsgL();

    String getPlanrtTS();

    HCIConnectionScoreGroupSettings getRetConGrpSettings();

    List<HCIConnection> getRetConL();

    String getRetCtxScrB();

    String getRetCtxScrF();

    List<HCIMessage> getRetGlobMsgL();

    /**
     * Returns the HCISOTContext holding the date and time that the search was computed for.
     */
    HCISOTContext getSotCtxt();

    HCITariffResult getTrfRes();

    void setBfATS(Integer bfATS);

    void setBfIOSTS(Integer bfIOSTS);

    void setCommon(HCICommon common);

    void setFpB(String fpB);

    void setFpE(String fpE);

    void setOutConGrpSettings(HCIConnectionScoreGroupSettings outConGrpSettings);

    void setOutConL(List<HCIConnection> outConL);

    void setOutCtxScrB(String outCtxScrB);

    void setOutCtxScrF(String outCtxScrF);

    void setOutGlobMsgL(List<HCIMessage> outGlobMsgL);

    void setPlanrtTS(String planrtTS);

    void setRetConGrpSettings(HCIConnectionScoreGroupSettings retConGrpSettings);

    void setRetConL(List<HCIConnection> retConL);

    void setRetCtxScrB(String retCtxScrB);

    void setRetCtxScrF(String retCtxScrF);

    void setRetGlobMsgL(List<HCIMessage> retGlobMsgL);

    void setSotCtxt(HCISOTContext sotCtxt);

    void setTrfRes(HCITariffResult trfRes);
}
