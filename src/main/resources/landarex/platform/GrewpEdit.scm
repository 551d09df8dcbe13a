;;; GrewpEdit  GrewpEdit.scm
;;;
;;; The GrewpEdit editor. runGrewpEdit loads this file with
;;; (import "landarex/platform/GrewpEdit.scm" "GE:"), so each name defined here
;;; is found as GE:name, then calls (GE:new-grewp-edit).

(import "javax.swing.*")

;;; (new-grewp-edit) opens the GrewpEdit window: an editable text area in a scroll pane.
;;; Closing the window ends the program (3 is JFrame.EXIT_ON_CLOSE).

(define (new-grewp-edit)
  (define editor (new-JFrame "GrewpEdit"))
  (add (getContentPane editor) (new-JScrollPane (new-JTextArea 25 80)))
  (setDefaultCloseOperation editor 3)
  (pack editor)
  (show editor))
