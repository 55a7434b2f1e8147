/*
 * Lists three sharing targets: after preview, a physician or a consumer.
 */
package model.enums;

public enum ShareTarget {
    AfterPreview,
    Physician,
    Consumer
}
