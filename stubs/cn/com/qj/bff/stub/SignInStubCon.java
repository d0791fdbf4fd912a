// Stand-in for the sign-in service outside this program: puts a UserSession made from the request's
// parameters (userCode, userName, userPcode, merberCompname, userinfoQuality) into the HTTP session.
package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.springmvc.SpringmvcController;

import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class SignInStubCon {

    @RequestMapping("/web/signIn.json")
    @ResponseBody
    public HtmlJsonReBean signIn(HttpSession session, UserSession userSession) {
        session.setAttribute(SpringmvcController.USER_SESSION, userSession);
        return new HtmlJsonReBean(userSession.getUserCode());
    }
}
