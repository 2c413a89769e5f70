package bean;

/**
 * A security in a list (watchlist, search, ranking...) with its quote. greyFlag 3 is a normal
 * listed security (null counts as 3); isDelay marks delayed quotes.
 */
public class StockBaseBean extends StockIdBean {
    private String id;
    private Integer greyFlag;
    private boolean isDelay;
    private QuoteBean quote;
    private int chartColorStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getGreyFlag() {
        return greyFlag;
    }

    public void setGreyFlag(Integer greyFlag) {
        this.greyFlag = greyFlag;
    }

    public boolean isDelay() {
        return isDelay;
    }

    public void setDelay(boolean delay) {
        isDelay = delay;
    }

    /** The quote sent with the row, else the one the screen fetched into QuoteCache for it. */
    public QuoteBean getQuote() {
        return quote != null ? quote : app.QuoteCache.INSTANCE.getQuote(getMarket() + "|" + getSymbol());
    }

    public void setQuote(QuoteBean quote) {
        this.quote = quote;
    }

    public int getChartColorStatus() {
        return chartColorStatus;
    }

    public void setChartColorStatus(int chartColorStatus) {
        this.chartColorStatus = chartColorStatus;
    }
}
