/*
 * Lists three access modes: viewing, editing or creating a record.
 */
package model.enums;

public enum RecordAccess {
    View,
    Edit,
    Create;


}
