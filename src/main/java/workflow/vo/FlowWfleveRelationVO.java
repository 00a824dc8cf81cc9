/*
 * Pairs a buttons string with a Vector of FlowSubideaVOE items; both start non-null.
 * getIdeaFieldVec returns the live Vector, so callers that add to it change this object.
 */
package workflow.vo;

import java.io.Serializable;
import java.util.Vector;

public class FlowWfleveRelationVO implements Serializable {
	private static final long serialVersionUID = 1612695255507803776L;
	private String buttonsStr ="";
	private Vector<FlowSubideaVOE> ideaFieldVec = new Vector<FlowSubideaVOE>();
	public String getButtonsStr() {
		return buttonsStr;
	}
	public void setButtonsStr(String buttonsStr) {
		this.buttonsStr = buttonsStr;
	}
	public Vector<FlowSubideaVOE> getIdeaFieldVec() {
		return ideaFieldVec;
	}
	public void setIdeaFieldVec(Vector<FlowSubideaVOE> ideaFieldVec) {
		this.ideaFieldVec = ideaFieldVec;
	}
	
	
}
