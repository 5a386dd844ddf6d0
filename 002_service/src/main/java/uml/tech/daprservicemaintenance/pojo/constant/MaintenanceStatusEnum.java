/*
 * Names maintenance states with fixed numeric values 0, 1 and 3; no state uses value 2.
 */
package uml.tech.daprservicemaintenance.pojo.constant;

/**
 * 保养状态
 */
public enum MaintenanceStatusEnum {

    INIT(0),
    MAINTENANCE(1),
    NEVER_FOLLOWING(3);

    public final int value;

    MaintenanceStatusEnum(int value) {
        this.value = value;
    }
}
