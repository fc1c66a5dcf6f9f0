/*
 * An empty abstract class that declares no activity types and no members at all.
 */
package cn.com.broadlink.unify.app.main.inject;

public abstract class ComponentMainKtActivities {
}
