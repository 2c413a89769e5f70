package bean;

/**
 * A security's identity as the server sends it: market, securityType and symbol. Java getters and
 * setters so Kotlin code can use both item.market and item.getMarket()/setMarket(...).
 */
public class StockIdBean extends SelectBean implements java.io.Serializable {
    private String market;
    private String securityType;
    private String symbol;

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /** The "market|symbol" key that websocket pushes and the quote cache use. */
    public String getInstrument() {
        return market + "|" + symbol;
    }
}
