/*
 * Holds a single agent order id string, exposed through a camelCase getter and setter.
 */
package app.bean;

public class AgentOrder {
    public String agent_order_id;

    public void setAgentOrderId(String agentOrderId) {
        this.agent_order_id = agentOrderId;
    }

    public String getAgentOrderId() {
        return agent_order_id;
    }
}
