/*
 * Holds an agent price kept as a string, with a getter and setter.
 */
package app.bean;

public class AgentPrice {

    public String agentPrice;

    public String getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(String agentPrice) {
        this.agentPrice = agentPrice;
    }
}
